/*
 * Single-method contract that maps a Resource to another using Options.
 */
package app.gallery.transform;

import com.bumptech.glide.load.Options;

import engine.Resource;

public interface Transformer{
	Resource transform(Resource input, Options options);
}
