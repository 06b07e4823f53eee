// Stand-in for the ad SDK, which is not rebuilt here: only what PlayerActivity uses.
package com.facebook.ads;

public class AdError {
}
