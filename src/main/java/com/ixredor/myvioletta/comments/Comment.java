/*
 * Plain mutable fields, with no behavior, for one comment and its parent.
 */
package com.ixredor.myvioletta.comments;

public class Comment {

    public int id;
    public int parentId;
    public String text;
    public String username;
    public String profileUrl;
    public int linesCount;
}
