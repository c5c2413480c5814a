/*
 * Declares a package-private class with no fields or methods of its own.
 */
package com.game.JewelsStar.Scene;

class EmptyScene {
}
