/*
 * Fixed list of the four event codes the knowledge-points layer handles.
 */
package com.renrazo.dravovik.videoshop.layer.knowledgepoints

class KnowledgePointsTypeList : ArrayList<Int>() {
    init {
        add(1005)
        add(102)
        add(115)
        add(300)

    }
}
