// Stand-in for com.denzcoskun:imageslider (not served here): how a slide's image is scaled.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    CENTER_CROP
}
