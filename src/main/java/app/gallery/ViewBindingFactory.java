/*
 * Builds a ViewBinding from a LayoutInflater and a parent ViewGroup.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public interface ViewBindingFactory {
    ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent);
}
