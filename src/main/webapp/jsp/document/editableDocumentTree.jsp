<%@ include file="head.jspf" %>
<c:set var="editable" value="${true}"/>
<%@ include file="documentTree.jspf" %>
</body></html>
