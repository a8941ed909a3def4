/*
 * Builds one shared kr_2 object when the class loads. Three empty maps and a pattern go into its
 * fields, then j and i run in that order, and any XMPException aborts class initialization.
 */
package xmp.schema;

import com.adobe.internal.xmp.XMPException;
import com.google.android.gms.internal.ads.kr_2;

import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class SchemaRegistryHolder {
    public static final kr_2 registry;
    public static SchemaRegistry instance = null;

    // Builds the shared registry once; a failure here is fatal.
    static {
        kr_2 registryImpl = new kr_2();
        registryImpl.b = new HashMap<>();
        registryImpl.c = new HashMap<>();
        registryImpl.d = new HashMap<>();
        // Matches a single /, *, ?, [ or ] character.
        registryImpl.e = Pattern.compile("[/*?\\[\\]]");
        try {
            registryImpl.j();
            registryImpl.i();
        } catch (XMPException e) {
            throw new RuntimeException("The XMPSchemaRegistry cannot be initialized!");
        }
        registry = registryImpl;
    }
}
