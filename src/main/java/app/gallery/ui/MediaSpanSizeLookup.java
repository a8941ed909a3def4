package app.gallery.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import renmero.items.Item;
import renmero.items.Media;
import renmero.items.TitleItem;

import app.gallery.BaseBindingFragment;
import app.pages.FolderFragment;
import kotlin.collections.CollectionsKt;

public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseBindingFragment fragment;
    public final GridLayoutManager layoutManager;
    public final int mode;

    public MediaSpanSizeLookup(BaseBindingFragment fragment, GridLayoutManager layoutManager, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * Span size for the item at position. In mode 0, a Media item takes 1 span, and anything else
     * takes the smaller of the span count and the media column count. For example, 4 spans with 3
     * columns gives 3.
     */
    @Override
    public final int getSpanSize(int position) {
        switch (this.mode) {
            case 0: {
                BasePageFragment basePageFragment = (BasePageFragment) this.fragment;
                // An out-of-range position yields null. That is not Media, so it gets the wide
                // size.
                Item item = (Item) CollectionsKt.getOrNull(basePageFragment.getListAdapter().getItems(), position);
                return item instanceof Media ? 1 : Math.min(this.layoutManager.getSpanCount(), basePageFragment.getMediaAppearance().getMediaColumnCount());
            }
            default: {
                FolderFragment folderFragment = (FolderFragment) this.fragment;
                Item item = (Item) CollectionsKt.getOrNull(folderFragment.getAdapter().getCurrentList(), position);
                // In the other modes only a TitleItem gets the wide size. Folders and out-of-range
                // positions get 1.
                return item instanceof TitleItem ? Math.min(this.layoutManager.getSpanCount(), folderFragment.getPrefAppearance().getFolderColumnCount()) : 1;
            }
        }
    }
}
