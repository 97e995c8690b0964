/*
 * Checks two contracts that the PLS and M3U parsers of both packages share. A URL string that
 * cannot be opened or read comes back as a one-element list holding itself. The URLConnection
 * overload closes the stream it reads, whatever it returns.
 */
package com.ixredor.myvioletta.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.function.Function;

public class ParsersTest {

    @Test
    public void aUrlThatCannotBeReadComesBackAlone() {
        List<Function<String, List<String>>> parsers = List.of(new PLSParser()::getRawUrl, new M3UParser()::getRawUrl,
                new com.ixredor.cumplicesdeumresgatemusicas.media.PLSParser()::getRawUrl,
                new com.ixredor.cumplicesdeumresgatemusicas.media.M3UParser()::getRawUrl);
        for (Function<String, List<String>> parser : parsers) {
            // "not a url" cannot be parsed as a URL; the .invalid host never resolves, so opening
            // it fails.
            for (String url : List.of("not a url", "http://unreachable.invalid/list.pls")) {
                assertEquals(List.of(url), parser.apply(url));
            }
        }
    }

    @Test
    public void aReadPlaylistIsClosed() throws Exception {
        List<Function<URLConnection, List<String>>> parsers = List.of(new PLSParser()::getRawUrl, new M3UParser()::getRawUrl,
                new com.ixredor.cumplicesdeumresgatemusicas.media.PLSParser()::getRawUrl,
                new com.ixredor.cumplicesdeumresgatemusicas.media.M3UParser()::getRawUrl);
        for (Function<URLConnection, List<String>> parser : parsers) {
            // An array because the anonymous class can only capture effectively final locals.
            boolean[] closed = {false};
            // connect does nothing and the stream holds one zero byte, so no network is used and
            // the content is no playlist.
            URLConnection conn = new URLConnection(new URL("http://radio/list")) {
                public void connect() {
                }
                public InputStream getInputStream() {
                    return new ByteArrayInputStream(new byte[1]) {
                        public void close() {
                            closed[0] = true;
                        }
                    };
                }
            };
            parser.apply(conn);
            // Fails if the parser leaves the stream open, whatever it returned.
            assertTrue(closed[0]);
        }
    }
}
