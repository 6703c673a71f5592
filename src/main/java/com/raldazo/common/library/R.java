package com.raldazo.common.library;

public final class R {}
