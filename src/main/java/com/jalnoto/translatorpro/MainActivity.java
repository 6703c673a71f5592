/*
 * Empty subclass that inherits all behaviour from com.raldazo.transzilla.MainActivity.
 */
package com.jalnoto.translatorpro;

public class MainActivity extends com.raldazo.transzilla.MainActivity {

}
