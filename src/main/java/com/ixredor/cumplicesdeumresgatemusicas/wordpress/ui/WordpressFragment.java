package com.ixredor.cumplicesdeumresgatemusicas.wordpress.ui;

/**
 * The myvioletta screen of the same name.
 */
public class WordpressFragment extends com.ixredor.myvioletta.wordpress.ui.WordpressFragment {
}
