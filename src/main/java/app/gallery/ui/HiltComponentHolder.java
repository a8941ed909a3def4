package app.gallery.ui;

/**
 * Component view used by {@link HiltFolderFragment} to inject {@link CreatedFolderFragment}.
 */
public interface HiltComponentHolder {
}
