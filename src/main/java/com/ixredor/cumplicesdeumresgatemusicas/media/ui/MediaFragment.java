/*
 * Resolves playlists as the myvioletta radio screen does, but with this package's PLS and M3U
 * parsers; the suffix check is case-sensitive, so ".PLS" goes to the player unresolved.
 */
package com.ixredor.cumplicesdeumresgatemusicas.media.ui;

import com.ixredor.cumplicesdeumresgatemusicas.media.M3UParser;
import com.ixredor.cumplicesdeumresgatemusicas.media.PLSParser;

/**
 * The myvioletta radio screen, resolving playlists with this package's parsers.
 */
public class MediaFragment extends com.ixredor.myvioletta.media.ui.MediaFragment {

    @Override
    protected String resolve(String url) {
        if (url.endsWith(".pls")) return new PLSParser().getRawUrl(url).getFirst();
        if (url.endsWith(".m3u")) return new M3UParser().getRawUrl(url).getFirst();
        return url;
    }
}
