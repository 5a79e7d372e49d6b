package com.raltevo.simple;

public interface Marker {
}
