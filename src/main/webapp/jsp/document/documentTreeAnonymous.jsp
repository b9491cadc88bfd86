<%@ include file="head.jspf" %>
<%@ include file="documentTree.jspf" %>
</body></html>
