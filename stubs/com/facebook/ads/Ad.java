// Stand-in for the ad SDK's Ad: the type that the ad listeners receive.
package com.facebook.ads;

public interface Ad {
}
