<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%-- showVotes: each vote definition with its count and percent on the selected node or variant (votesBean); voting --%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<c:set var="bean" value="${requestScope.votesBean}"/>
<html>
<head><title>votes</title></head>
<body>
<h2><bean:message key="oce.label.vote.votes" locale="oce.locale"/>: <c:out value="${bean.nodeModel.title}"/></h2>
<html:errors locale="oce.locale"/>
<form action="${ctx}/addVote.do" method="post">
<table border="1">
<tr><th><bean:message key="oce.label.vote.vote" locale="oce.locale"/></th><th><bean:message key="oce.label.vote.count" locale="oce.locale"/></th><th>%</th></tr>
<c:forEach var="item" items="${bean.voteList}">
<tr>
<td><c:if test="${bean.votingEnabled}"><input type="radio" name="value" value="${item.voteDefinition.voteValue}"></c:if>
<c:out value="${item.getDisplayName(pageContext.session)}"/></td>
<td>${item.voteCount}</td>
<td>${item.percent}</td>
</tr>
</c:forEach>
<tr><th><bean:message key="oce.label.vote.total" locale="oce.locale"/></th><th>${bean.votesCount}</th><th></th></tr>
</table>
<c:if test="${bean.votingEnabled}"><p><input type="submit" value="<bean:message key="oce.label.vote.add" locale="oce.locale"/>"></p></c:if>
</form>
<p><a href="${ctx}/${bean.backActionName}.do"><bean:message key="oce.label.common.back" locale="oce.locale"/></a></p>
</body>
</html>
