/*
 * Lazily builds count descriptors, one for each spec name, each named as the prefix, a dot, then
 * that name.
 */
package app.serial2;

import op.a_2;

public final class DescriptorsThunk implements a_2 {
    public final int count;
    public final String prefix;
    public final DescriptorSpec spec;

    public DescriptorsThunk(int count, String prefix, DescriptorSpec descriptorSpec) {
        this.count = count;
        this.prefix = prefix;
        this.spec = descriptorSpec;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        nq.g_2[] descriptors = new nq.g_2[count];
        // spec.names must hold at least count entries; prefix "Color" with name "RED" yields
        // "Color.RED".
        for (int i = 0; i < count; i++) {
            descriptors[i] = ah.g_2.j(this.prefix + "." + this.spec.names[i], nq.k_2.e, new nq.g_2[0]);
        }
        return descriptors;
    }
}
