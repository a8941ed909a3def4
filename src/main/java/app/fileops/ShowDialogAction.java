/*
 * Defers a call to a_2.h with the captured activity, operation sink, $jumpOutOfScope flag and
 * delete-result callback until invoke runs, then returns Unit.
 */
package app.fileops;

import androidx.appcompat.app.a_2;

import app.gallery.ui2.BaseGalleryActivity;

import base.Unit;

import functions.Supplier;

public final class ShowDialogAction implements Supplier {
  public final boolean $jumpOutOfScope;
  public final BaseGalleryActivity activity;
  public final OperationSink item;
  public final DeleteResultCallback callback;

  public ShowDialogAction(BaseGalleryActivity baseGalleryActivity, OperationSink operationSink, boolean z, DeleteResultCallback deleteResultCallback) {
    this.activity = baseGalleryActivity;
    this.item = operationSink;
    this.$jumpOutOfScope = z;
    this.callback = deleteResultCallback;
  }

  @Override
  public final Object invoke() {
    BaseGalleryActivity baseGalleryActivity = this.activity;
    OperationSink operationSink = this.item;
    boolean z = this.$jumpOutOfScope;
    DeleteResultCallback deleteResultCallback = this.callback;
    a_2.h(baseGalleryActivity, operationSink, z, deleteResultCallback);
    return Unit.INSTANCE;
  }
}
