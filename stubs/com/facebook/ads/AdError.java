// Stand-in for Facebook Audience Network's AdError; see README.
package com.facebook.ads;

public class AdError {
}
