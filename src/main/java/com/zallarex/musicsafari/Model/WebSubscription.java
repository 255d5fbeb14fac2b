/*
 * Package-private empty class with no fields or methods.
 */
package com.zallarex.musicsafari.Model;

class WebSubscription {

}
