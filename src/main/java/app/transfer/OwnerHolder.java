/*
 * Holder that keeps one MediaDeleter reference in a final field.
 */
package app.transfer;

public final class OwnerHolder {
   public final MediaDeleter owner;

   public OwnerHolder(MediaDeleter owner) {
      this.owner = owner;
   }
}
