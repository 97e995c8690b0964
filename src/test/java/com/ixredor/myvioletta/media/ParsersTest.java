package com.ixredor.myvioletta.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.function.Function;

public class ParsersTest {

    @Test
    public void aUrlThatCannotBeReadComesBackAlone() {
        List<Function<String, List<String>>> parsers = List.of(new PLSParser()::getRawUrl, new M3UParser()::getRawUrl,
                new com.ixredor.cumplicesdeumresgatemusicas.media.PLSParser()::getRawUrl,
                new com.ixredor.cumplicesdeumresgatemusicas.media.M3UParser()::getRawUrl);
        for (Function<String, List<String>> parser : parsers) {
            for (String url : List.of("not a url", "http://unreachable.invalid/list.pls")) {
                assertEquals(List.of(url), parser.apply(url));
            }
        }
    }
}
