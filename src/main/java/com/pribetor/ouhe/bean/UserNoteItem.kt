/*
 * Holds one note as a data class whose equality, hashCode and copy cover only constructor fields.
 */
package com.pribetor.ouhe.bean

data class UserNoteItem(val userNoteId: Long,
                        val userId : String,
                        val title : String,
                        val content : String,
                        val isView : Int,
                        val createTime : Long,
                        val activity: String?,
                        val extra : String?) {

    /**
     * Mutable flags declared in the body, so they start false in every copy().
     */
    var deleteMark : Boolean = false
    var foldMark : Boolean = false



}
