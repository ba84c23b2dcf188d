package com.braveren.papaedu.bean;

/**
 * 收藏的文章，字段与文章列表中的文章相同
 */
public class CollectionArticleBean extends ArticleListBean {

}
