package com.melriria.main;

import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;

import unnamed.MainWindow2;

public class WMStart extends JApplet
{
	private boolean initialized;

	public WMStart()
	{
		// init runs from the constructor, so a standalone launch through main builds the window
		// without a browser.
		init();
	}

	public static void main(String args[])
	{
		new WMStart();
	}

    public void init() 
	{
		if(initialized)
			return;
		initialized = true;

		MainWindow2 map;

		map = new MainWindow2(this);
		map.setVisible(true);
	
		String os = System.getProperty("os.name");
		
		// Only on Windows whose name lacks "XP" is the window iconified and then restored.
		if(os.indexOf("Windows") >= 0 && os.indexOf("XP") < 0)
		{		
			map.setState(Frame.ICONIFIED);
			map.setState(Frame.NORMAL);			
		}
	}
    
	/**
	 * Returns the address of the fitness.appserver property (default: the fixed address) instead of
	 * the applet's real codebase; null only if the URL cannot be parsed.
	 */
	public URL getCodeBase()
	{
		URL codebase=null;

		try
		{
			codebase = new URL(System.getProperty("fitness.appserver", "https://www.appserver.example/cloud/"));
		}
		catch
		(MalformedURLException me)
		{}

		return codebase;
	}
    	
	
}
