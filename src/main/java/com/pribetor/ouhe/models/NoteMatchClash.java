package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * Recent or head-to-head record attached to a note's match and teams. No screen reads its fields
 * yet, so none are kept.
 */
public class NoteMatchClash implements Serializable {
}
