/*
 * Plain holder: title, nikename, iconUrl and imageUrl strings plus an int hotNumber.
 */
package com.calveto.app.Models;

public class HomeGameModel {

    public String title;
    public int hotNumber;
    public String nikename;
    public String iconUrl;
    public String imageUrl;
}
