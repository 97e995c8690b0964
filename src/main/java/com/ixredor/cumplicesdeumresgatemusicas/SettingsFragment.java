package com.ixredor.cumplicesdeumresgatemusicas;

/**
 * The myvioletta settings screen.
 */
public class SettingsFragment extends com.ixredor.myvioletta.SettingsFragment {
}
