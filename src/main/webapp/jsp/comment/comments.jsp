<%@ page contentType="text/html; charset=UTF-8" import="com.selraren.oce.web.struts.action.document.ShowNodeAction" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%-- showComments: the comments on the selected node (commentListBean) --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="bean" value="${requestScope.commentListBean}"/>
<html>
<head><title>comments</title></head>
<body>
<h2><bean:message key="oce.label.comment.comments" locale="oce.locale"/>: <c:out value="${bean.nodeModel.title}"/></h2>
<c:forEach var="comment" items="${bean.commentList}">
<div class="comment">
<p><b><c:out value="${comment.authorName}"/></b> <c:out value="${comment.createTime}"/></p>
<p><c:out value="${comment.content}"/></p>
</div>
</c:forEach>
<c:if test="${empty bean.commentList}"><p><bean:message key="oce.label.comment.none" locale="oce.locale"/></p></c:if>
<p>
<c:if test="${bean.commentingEnabled}"><a href="${ctx}/createComment.do"><bean:message key="oce.label.comment.create" locale="oce.locale"/></a> |</c:if>
<a href="<%= ShowNodeAction.getHref(request) %>"><bean:message key="oce.label.common.back" locale="oce.locale"/></a>
</p>
</body>
</html>
