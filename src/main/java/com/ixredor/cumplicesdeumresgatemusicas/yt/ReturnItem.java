/*
 * Pairs one page of Video results with its page token string, storing both as given.
 */
package com.ixredor.cumplicesdeumresgatemusicas.yt;

import java.util.ArrayList;

public class ReturnItem {
	private ArrayList<Video> list;
	private String pagetoken;
	public ReturnItem(ArrayList<Video> list, String pagetoken){
		this.list = list;
		this.pagetoken = pagetoken;
	}
	public String getPageToken(){
		return pagetoken;
	}
	
	public ArrayList<Video> getList(){
		return list;
	}

}
