/*
 * Declares one top-level string constant, OK, for the package.
 */
package com.pribetor.ouhe

const val OK = "OK"
