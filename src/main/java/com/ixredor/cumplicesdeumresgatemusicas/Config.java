/*
 * Builds a fresh list of navigation entries as NavItem objects, in the order they are added. Each
 * SECTION entry carries only a label, and the ITEM and EXTRA entries that follow it carry an icon,
 * a fragment class and a data string for that fragment. A new list is made on every call, so a
 * caller may change it without affecting later calls.
 */
package com.ixredor.cumplicesdeumresgatemusicas;

import com.ixredor.cumplicesdeumresgatemusicas.fav.ui.FavFragment;
import com.ixredor.cumplicesdeumresgatemusicas.media.ui.MediaFragment;
import com.ixredor.cumplicesdeumresgatemusicas.tumblr.ui.TumblrFragment;
import com.ixredor.cumplicesdeumresgatemusicas.wordpress.ui.WordpressFragment;

import java.util.ArrayList;
import java.util.List;

public class Config {

    public static List<NavItem> configuration(){

        List<NavItem> items = new ArrayList<NavItem>();
        items.add(new NavItem( "Letras" , NavItem.SECTION));
        // The data string's form depends on the fragment: WordpressFragment and MediaFragment
        // entries get a URL, while TumblrFragment entries get a blog name.
        items.add(new NavItem( "Letras", R.drawable.ic_details, NavItem.ITEM, WordpressFragment.class,"http://lyrics-one.example/api/"));

        items.add(new NavItem("Radio" , NavItem.SECTION ));
        items.add(new NavItem("Violetta Radio", R.drawable.ic_details, NavItem.ITEM,MediaFragment.class,"http://streaming.radionomy.com/ViolettaRadio"));

        items.add(new NavItem("Artigo" , NavItem.SECTION ));
        items.add(new NavItem("Cúmplices de um Resgate", R.drawable.ic_details, NavItem.ITEM,WordpressFragment.class,"http://articles-one.example/api/"));
        items.add(new NavItem("Imagen" , NavItem.SECTION ));
        items.add(new NavItem("Cúmplices de um Resgate", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-a"));
        items.add(new NavItem("Cumplices", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-b"));
        items.add(new NavItem("Queen", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-c"));
        items.add(new NavItem("Narnia", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-d"));



        items.add(new NavItem("Device" , NavItem.SECTION ));

        // EXTRA entries pass null as their data string, so their fragments get no source here.
        items.add(new NavItem("Favorites" ,R.drawable.ic_action_favorite , NavItem.EXTRA, FavFragment.class , null));
        items.add(new NavItem("Settings" ,R.drawable.ic_action_settings , NavItem.EXTRA, SettingsFragment.class , null));
	    return items;
    }
}
