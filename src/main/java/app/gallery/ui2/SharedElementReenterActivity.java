/*
 * Gallery activity base that restores the shared element when the user comes back from another
 * activity. onActivityReenter reads a Media and a rotation from the result intent and passes both
 * to the subclass's prepareSharedElement. It then installs the callback and a self-removing
 * listener and postpones the enter transition.
 */
package app.gallery.ui2;

import android.content.Intent;

import renmero.items.Media;

import common.SharedElementCallbackAdapter;

import transform.RotationInfo;

public abstract class SharedElementReenterActivity extends BaseGalleryActivity {


    @Override
    public final void onActivityReenter(int resultCode, Intent data) {
        Media exit_media = Media.Companion.fromJson(data);
        // If no Media can be read from the intent, nothing is set up and the transition is not
        // postponed.
        if (exit_media == null) {
            return;
        }
        // The rotation defaults to 0 when data is null or has no rotation extra.
        float rotation = 0.0f;
        if (data != null) {
            rotation = data.getFloatExtra("rotation", 0.0f);
        }
        RotationInfo rotationInfo = new RotationInfo(rotation);
        prepareSharedElement(exit_media, rotationInfo);
        setExitSharedElementCallback(new SharedElementCallbackAdapter(rotationInfo));
        getWindow().getSharedElementExitTransition().addListener(new SharedElementExitListener(this));
        postponeEnterTransition();
    }

    public abstract void prepareSharedElement(Media exit_media, final RotationInfo rotationInfo);

    public SharedElementReenterActivity(Class clazz) {
        super(clazz);
    }
}
