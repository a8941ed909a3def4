package app.gallery.ui;

import androidx.appcompat.app.d0_2;
import androidx.recyclerview.widget.GridLayoutManager;

import renmero.items.Item;
import renmero.items.Media;
import renmero.items.TitleItem;

import app.gallery.BaseBindingFragment;
import app.callback.CollectionUtils;
import pages.FolderFragment;

public final class MediaSpanSizeLookup extends d0_2 {
    public final BaseBindingFragment fragment;
    public final GridLayoutManager layoutManager;
    public final int mode;

    public MediaSpanSizeLookup(BaseBindingFragment fragment, GridLayoutManager layoutManager, int mode) {
        super(1, false);
        this.mode = mode;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * Span size for the item at position. In mode 0, a Media item takes 1 span, and anything else
     * takes the smaller of layoutManager.q and the media column count. For example, q 4 with 3
     * columns gives 3.
     */
    @Override
    public final int u(int position) {
        switch (this.mode) {
            case 0: {
                BasePageFragment basePageFragment = (BasePageFragment) this.fragment;
                // An out-of-range position yields null. That is not Media, so it gets the wide
                // size.
                Item item = (Item) CollectionUtils.getOrNull(position, basePageFragment.getListAdapter().currentList);
                return item instanceof Media ? 1 : Math.min(this.layoutManager.q, basePageFragment.mediaAppearance.getMediaColumnCount());
            }
            default: {
                FolderFragment folderFragment = (FolderFragment) this.fragment;
                Item item = (Item) CollectionUtils.getOrNull(position, folderFragment.getAdapter().currentList);
                // In the other modes only a TitleItem gets the wide size. Folders and out-of-range
                // positions get 1.
                return item instanceof TitleItem ? Math.min(this.layoutManager.q, folderFragment.getPrefAppearance().getFolderColumnCount()) : 1;
            }
        }
    }
}
