<%@ include file="head.jspf" %>
<%@ include file="documentList.jspf" %>
</body></html>
