package com.example.main.myapplication9.activity;

/** Holds the gallery folder name of the quotes category that is open. */
public class DisplayActivity {
    public static String Download_AppName;
}
