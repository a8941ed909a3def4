/*
 * Three shared instances of an e_2 subclass that has no state of its own; they are created at
 * class load and can be told apart only by identity.
 */
package app.fileops;

public final class GlideTransformHolder extends com.bumptech.glide.e_2 {

  public static final GlideTransformHolder centerCrop = new GlideTransformHolder();

  public static final GlideTransformHolder fitCenter = new GlideTransformHolder();

  public static final GlideTransformHolder circleCrop = new GlideTransformHolder();
}
