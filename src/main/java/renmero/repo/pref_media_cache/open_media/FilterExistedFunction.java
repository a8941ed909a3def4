package renmero.repo.pref_media_cache.open_media;

import renmero.items.Media;

import op.l_2;

public final class FilterExistedFunction implements l_2 {
    @Override
    public final Object invoke(final Object obj) {
        // An argument that is not a Media throws ClassCastException here.
        return PrefOpenMedias$filterExisted$1.isMissingFile((Media) obj);
    }
}
