package app.loading;

import b.b.k.h;

/**
 * Adds no members; screens extending it get the superclass behaviour unchanged.
 */
public class BaseActivity extends h
{
}
