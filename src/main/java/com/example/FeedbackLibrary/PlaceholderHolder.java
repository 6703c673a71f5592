/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.example.FeedbackLibrary;

public final class PlaceholderHolder {
}
