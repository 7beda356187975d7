/* Stand-in for the GeTui push SDK's tag (the push service cannot be reached here). */
package com.igexin.sdk;

public class Tag {
}
