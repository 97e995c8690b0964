/*
 * Adds nothing to the myvioletta drawer entry; both constructors pass straight to it, so the short
 * form leaves icon 0 and fragment and data null.
 */
package com.ixredor.cumplicesdeumresgatemusicas;

/**
 * This app's drawer entry; it holds what the myvioletta NavItem holds.
 */
public class NavItem extends com.ixredor.myvioletta.NavItem {

    public NavItem(String text, int type) {
        super(text, type);
    }

    public NavItem(String text, int icon, int type, Class<?> fragment, String data) {
        super(text, icon, type, fragment, data);
    }
}
