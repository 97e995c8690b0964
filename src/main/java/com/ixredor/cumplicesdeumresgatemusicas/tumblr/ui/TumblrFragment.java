package com.ixredor.cumplicesdeumresgatemusicas.tumblr.ui;

/**
 * The myvioletta screen of the same name.
 */
public class TumblrFragment extends com.ixredor.myvioletta.tumblr.ui.TumblrFragment {
}
