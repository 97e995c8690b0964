/*
 * Turns a PLS playlist URL into stream URLs by reading each line and keeping the text from its
 * first "http" to the end. getRawUrl(String) opens the connection and delegates to
 * getRawUrl(URLConnection). That method appends the connection's own URL after any parsed entries
 * on every path. The String form adds the given URL only when opening the connection threw.
 */
package com.ixredor.myvioletta.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class PLSParser {

    public PLSParser(){
    }

    /**
     * Try to parse the given url.
     * @return The list of raw (playable) URL's found.
     */
    public LinkedList<String> getRawUrl(String url){
        LinkedList<String> murls = new LinkedList<String>();
        try{
            murls = getRawUrl(getConnection(url));
        }catch(MalformedURLException e){
        }catch(IOException e){
        }
        // This is true only when getConnection failed, since the connection form never returns an
        // empty list.
        if(murls.size() == 0){
            murls.add(url);
        }
        return murls;
    }

    /**
     * Try to parse the URL from given connection.
     * @return The list of raw (playable) URL's found.
     */
    public LinkedList<String> getRawUrl(URLConnection conn){
        LinkedList<String> murls = new LinkedList<String>();
        try(BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))){
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    String murl = parseLine(line);
                    // parseLine returns null only for a null line, which the loop never passes in.
                    // An empty result means the line held no URL.
                    if(murl != null && !murl.equals("")){
                        murls.add(murl);
                    }
                }
            } catch (IOException e) {
            }
        }catch(MalformedURLException e){
        }catch(IOException e){
            // A failure to get or close the stream still yields the connection URL. Read errors
            // inside the loop only end reading early.
            murls.add(conn.getURL().toString());
            return murls;
        }
        murls.add(conn.getURL().toString());
        return murls;
    }

    private String parseLine(String line){
        String murl = null;
        if(line != null){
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
