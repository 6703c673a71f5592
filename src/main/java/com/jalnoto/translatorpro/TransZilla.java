package com.jalnoto.translatorpro;

/**
 * Empty subclass: all behaviour comes from com.raldazo.transzilla.TransZilla, under this package's
 * name.
 */
public class TransZilla extends com.raldazo.transzilla.TransZilla{
	
}
