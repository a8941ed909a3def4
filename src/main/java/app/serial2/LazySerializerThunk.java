/*
 * Deferred computation tied to one descriptor, where kind selects what to compute from that
 * descriptor's generated serializer or from its type-parameter descriptors.
 */
package app.serial2;

import java.util.ArrayList;

public final class LazySerializerThunk implements op.a_2 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor owner;

    public LazySerializerThunk(PluginGeneratedSerialDescriptor descriptor, int kind) {
        this.kind = kind;
        this.owner = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 returns the generated serializer's child serializers, or emptySerializers
            // when there is no serializer or it returns null.
            case 0: {
                GeneratedSerializer generated = this.owner.generatedSerializer;
                lq.a_2[] serializers;
                if (generated != null) {
                    serializers = generated.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                serializers = SerializationHelper.emptySerializers;
                return serializers;
            }
            case 1: {
                GeneratedSerializer generated = this.owner.generatedSerializer;
                lq.a_2[] serializers;
                ArrayList list;
                // Kind 1 returns one descriptor for each type-parameter serializer, in order;
                // without a serializer or an array, toDescriptorArray receives null.
                if (generated != null && (serializers = generated.typeParametersSerializers()) != null) {
                    list = new ArrayList(serializers.length);
                    for (lq.a_2 serializer : serializers) {
                        list.add(serializer.getDescriptor());
                    }
                } else list = null;
                return SerializationHelper.toDescriptorArray(list);
            }
            // Every other kind reads the lazy typeParameterDescriptors value and hands it,
            // together with the owner, to forDescriptors.
            default:
                return SerializationHelper.forDescriptors(this.owner, (nq.g_2[]) ((zo.e_2) this.owner.typeParameterDescriptors).getValue());
        }
    }
}
