/*
 * Rewrites the component list of a Firebase ComponentRegistrar. Each spec with a name is rebuilt
 * around an i0_2 factory made from the name, the value 25 and the original spec. Specs without a
 * name pass through untouched.
 */
package app.thumbnail;

import com.google.firebase.components.ComponentRegistrar;
import com.yandex.mobile.ads.mediation.bigoads.i0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cache.FileCache;

import app.codec.CacheKey;

import engine.ScanResult;

import registry.ComponentSpec;

public final class ComponentProcessor implements FileCache {
    @Override
    public File get(CacheKey key) {
        return null;
    }

    @Override
    public void put(CacheKey key, ScanResult result) {

    }

    public List wrapComponents(ComponentRegistrar registrar) {
        ArrayList components = new ArrayList();

        // One output entry per input spec, in the registrar's order, so the result has the same
        // size.
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String name = component.name;

            // Named components get a factory that wraps the original one
            if (name != null) {
                i0_2 factory = new i0_2(
                        name,
                        25,
                        component
                );

                // These locals only carry the original fields over; depCount holds the type field
                // and flags the events set.
                int depCount = component.type;
                Set flags = component.events;
                Set interfaces = component.interfaces;
                Set deps = component.dependencies;

                // The copy keeps name, interfaces, dependencies, instantiation, type and events,
                // and changes only the factory.
                component = new ComponentSpec(
                        name,
                        interfaces,
                        deps,
                        component.instantiation,
                        depCount,
                        factory,
                        flags
                );
            }

            components.add(component);
        }

        return components;
    }
}
