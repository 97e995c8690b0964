/*
 * Resolves a playlist URL into stream URLs by reading the resource line by line and keeping, from
 * each line, the text starting at its first "http". getRawUrl(String) opens the connection and
 * passes it to getRawUrl(URLConnection), which always ends its list with the connection's own URL.
 * The String form falls back to the given URL only when the connection cannot be opened.
 */
package com.ixredor.cumplicesdeumresgatemusicas.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class M3UParser {

    public M3UParser() {
    }

    /**
     * Try to parse the given url.
     *
     * @return The list of raw (playable) URL's found.
     */
    public LinkedList<String> getRawUrl(String url) {
        LinkedList<String> murls = new LinkedList<String>();
        try {
            murls = getRawUrl(getConnection(url));
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
        // The list can be empty here only when getConnection threw, because the connection form
        // always appends at least one URL.
        if (murls.size() == 0) {
            murls.add(url);
        }
        return murls;
    }

    /**
     * Try to parse the URL from given connection.
     *
     * @return The list of raw (playable) URL's found.
     */
    public LinkedList<String> getRawUrl(URLConnection conn) {
        LinkedList<String> murls = new LinkedList<String>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    // A line with no "http", such as an #EXTM3U header, yields "" and is skipped.
                    String murl = parseLine(line);
                    if (murl != null && !murl.equals("")) {
                        murls.add(murl);
                    }

                }
            } catch (IOException e) {
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
            // Opening or closing the stream failed, so this returns what was read plus the
            // connection URL. A read error inside the loop is swallowed instead, and the lines
            // read before it are kept.
            murls.add(conn.getURL().toString());
            return murls;
        }
        murls.add(conn.getURL().toString());
        return murls;
    }

    private String parseLine(String line) {
        String murl = null;
        if (line != null) {
            line = line.trim();
            if (line.indexOf("http")>=0)
                murl = line.substring(line.indexOf("http"));
            else
                murl = "";
        }
        return murl;
    }

    private URLConnection getConnection(String path) throws MalformedURLException, IOException {
        return new URL(path).openConnection();
    }

}
