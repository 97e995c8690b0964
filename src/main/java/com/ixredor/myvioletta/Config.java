/*
 * Builds a fresh, ordered list of navigation entries. Each SECTION entry is a bare label heading,
 * and the ITEM and EXTRA entries after it carry an icon, the fragment class to show and a data
 * string for that fragment. Because the list is created on each call, callers may change it
 * freely. The order of add calls is the only order kept.
 */
package com.ixredor.myvioletta;

import com.ixredor.myvioletta.fav.ui.FavFragment;
import com.ixredor.myvioletta.media.ui.MediaFragment;
import com.ixredor.myvioletta.tumblr.ui.TumblrFragment;
import com.ixredor.myvioletta.wordpress.ui.WordpressFragment;

import java.util.ArrayList;
import java.util.List;

public class Config {

    public static List<NavItem> configuration(){

        List<NavItem> items = new ArrayList<NavItem>();

        items.add(new NavItem("Radio" , NavItem.SECTION ));
        // MediaFragment receives a stream URL as its data string.
        items.add(new NavItem("Violetta Radio", R.drawable.ic_details, NavItem.ITEM,MediaFragment.class,"http://streaming.radionomy.com/ViolettaRadio"));


        items.add(new NavItem("Artigo" , NavItem.SECTION ));
        // WordpressFragment receives a URL as its data string.
        items.add(new NavItem("Violetta", R.drawable.ic_details, NavItem.ITEM,WordpressFragment.class,"http://articles-two.example/api/"));


        items.add(new NavItem("Letras" , NavItem.SECTION ));
        // This data string holds a URL, a comma and a second value, all passed as a single string
        // to WordpressFragment.
        items.add(new NavItem("Letras", R.drawable.ic_details, NavItem.ITEM,WordpressFragment.class,"http://lyrics-two.example/api/,violetta-letras"));
        items.add(new NavItem("Imagen" , NavItem.SECTION ));
        // TumblrFragment entries receive a blog name as their data string, not a URL.
        items.add(new NavItem("Loucos Por Violetta", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-e"));
        items.add(new NavItem("Love Violetta", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-f"));
        items.add(new NavItem("Violetta Brasil", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-g"));
        items.add(new NavItem("Violetta tr", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-h"));
        items.add(new NavItem("Studio On Beat", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-i"));
        items.add(new NavItem("Martina Stoessel", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-j"));
        items.add(new NavItem("Violetta Graph", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-k"));
        items.add(new NavItem("Violetta Graphics", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-l"));
        items.add(new NavItem("Violetta Leon", R.drawable.ic_details, NavItem.ITEM,TumblrFragment.class,"sample-blog-m"));



        items.add(new NavItem("Device" , NavItem.SECTION ));

        // EXTRA entries pass null data, so their fragments receive no source string.
        items.add(new NavItem("Favorites" ,R.drawable.ic_action_favorite , NavItem.EXTRA, FavFragment.class , null));
        items.add(new NavItem("Settings" ,R.drawable.ic_action_settings , NavItem.EXTRA, SettingsFragment.class , null));
	    return items;
    }
}
