/*
 * An empty ClassLoader subclass that adds no behaviour of its own.
 */
package com.norbefen.tool;

public class DecryptStart extends ClassLoader
{
}
