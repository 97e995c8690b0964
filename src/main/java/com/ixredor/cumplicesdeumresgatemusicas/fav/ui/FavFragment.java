package com.ixredor.cumplicesdeumresgatemusicas.fav.ui;

/**
 * The myvioletta screen of the same name.
 */
public class FavFragment extends com.ixredor.myvioletta.fav.ui.FavFragment {
}
